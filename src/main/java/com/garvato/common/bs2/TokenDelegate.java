/*
 * Gives the uploader the token fetched before the upload, returning the same string whatever
 * namespace, object id or key it is asked for.
 */
package com.garvato.common.bs2;

import com.yy.yycloud.bs2.uploader.IUploader;

class TokenDelegate implements IUploader.IUploaderTokenDelegate {
    final String token;
    final Bs2UploadManager manager;

    TokenDelegate(Bs2UploadManager manager, String token) {
        this.manager = manager;
        this.token = token;
    }

    @Override
    public String getToken(String namespace, String objectId, String tokenKey) {
        return this.token;
    }
}
