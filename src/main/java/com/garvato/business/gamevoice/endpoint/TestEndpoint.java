/*
 * Test root over plain http, which ApiUrls uses only when Env's URI setting is Test.
 */
package com.garvato.business.gamevoice.endpoint;

public class TestEndpoint implements ApiEndpoint {
    @Override
    public String getBaseUrl() {
        return "http://api-test.voiceapp.example";
    }
}
