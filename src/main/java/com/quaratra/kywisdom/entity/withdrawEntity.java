package com.quaratra.kywisdom.entity;

import java.util.List;

/**
 * 开户行: /app/user/getUserAccountSystemInfo, the banks a card can be added for.
 */
public class withdrawEntity {
    public List<String> bankList;
}
