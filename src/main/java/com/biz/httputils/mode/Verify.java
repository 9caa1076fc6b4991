package com.biz.httputils.mode;

import java.io.Serializable;

/** The shop's identity check: verify "1" once submitted, with the name, id number and photos. */
public class Verify implements Serializable {
    public String verify;
    public String id_name;
    public String id_number;
    public String id_photo;
    public String shop_photo;
}
