package com.example.pateltutorial.Activity;

import java.security.SecureRandom;

public class GenerateOtp {

    // Function to generate random SignupOTP
    char[] SignupOTP() {
        System.out.println("Generating SignupOTP using random() : ");
        System.out.print("You SignupOTP is : ");
        // Using numeric values
        String numbers = "0123456789";

        // Using random method
        SecureRandom random = new SecureRandom();

        char[] otp = new char[4];

        for (int i = 0; i < 4; i++) {
            // Use of charAt() method : to get character value
            otp[i] =
                    numbers.charAt(random.nextInt(numbers.length()));
        }
        System.out.print("You OTP is : " + otp);
        return otp;
    }

}
