package com.garterix.studentgroup.utilis;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the parts of multipart requests.
 */
public class RequestBodyUtils {

    /**
     * A text part holding value.
     */
    public static RequestBody string2RequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
