// Stand-in for Baidu's OCR SDK (not served here): the error a request answers with.
package com.baidu.ocr.sdk.exception;

public class OCRError extends RuntimeException {
    public OCRError(String message) {
        super(message);
    }
}
