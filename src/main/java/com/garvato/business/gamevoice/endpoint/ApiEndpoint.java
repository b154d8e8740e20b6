/*
 * Supplies the root URL that ApiUrls puts in front of its environment-dependent paths.
 */
package com.garvato.business.gamevoice.endpoint;

public interface ApiEndpoint {
    String getBaseUrl();
}
