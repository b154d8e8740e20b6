/*
 * Serializable pair of a uid string and a list of avatar ornaments.
 */
package com.garvato.business.user.ornament;

import java.io.Serializable;
import java.util.List;

public class AvatarOrnamentBC implements Serializable {
    public String uids;
    public List<AvatarOrnament> avatars;
}
