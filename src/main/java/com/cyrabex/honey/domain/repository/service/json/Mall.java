/*
 * Server record of a product's mall; the logo is only an address.
 */
package com.cyrabex.honey.domain.repository.service.json;

public class Mall {
    public String mall_id;
    public String name;
    public String logo_url;
}
