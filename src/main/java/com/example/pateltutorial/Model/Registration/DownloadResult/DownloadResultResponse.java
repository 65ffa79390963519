/*
 * Response model with no fields, so Gson maps nothing from the body.
 */
package com.example.pateltutorial.Model.Registration.DownloadResult;

public class DownloadResultResponse {
}
