package com.cyrabex.honey.domain.repository.service.json;

import java.util.List;

/**
 * 清单。is_followed is 1 when the current user follows it.
 */
public class SimpleShop {
    public Integer comb_id;
    public String title;
    public List<String> images;
    public Integer collect_count;
    public Integer follower_count;
    public Integer like_count;
    public int is_followed;
}
