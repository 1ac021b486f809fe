package com.selravel.smartjilin.gdbank;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

/**
 * Reads the body of an Everbright bank reply.
 */
public class StringUtil {

    /**
     * @return the body as UTF-8 text ("" when the reply has none); the response is closed
     */
    public static String parseResponseToStr(CloseableHttpResponse response) throws IOException {
        try {
            HttpEntity entity = response.getEntity();
            return entity == null ? "" : EntityUtils.toString(entity, "UTF-8");
        } finally {
            response.close();
        }
    }
}
