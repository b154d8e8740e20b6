/*
 * Gives each request a random UUID string, fixed at creation, as its id.
 */
package com.garvato.business.task;

import java.util.UUID;

public abstract class BaseRequest implements Request {
    public final String id = UUID.randomUUID().toString();

    public String getId() {
        return this.id;
    }

}
