// Stand-in for the metrics part of the Hiido statistics SDK, which no registry serves: only what this project calls.
package com.yy.hiidostatis.inner;

/** The metrics configuration of a product; there is no metrics server here, so the addresses are empty. */
public class HiidoConfigs {
    public static AbstractConfig getConfig(String productId) {
        return new AbstractConfig("", "");
    }
}
