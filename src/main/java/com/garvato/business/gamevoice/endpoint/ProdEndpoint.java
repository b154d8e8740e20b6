/*
 * Production root, which ApiUrls uses for every URI setting other than Test.
 */
package com.garvato.business.gamevoice.endpoint;

public class ProdEndpoint implements ApiEndpoint {
    @Override
    public String getBaseUrl() {
        return "https://api.voiceapp.example";
    }
}
