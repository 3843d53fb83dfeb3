package com.mirotor.mfun.sdk.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import lombok.Data;

/**
 * A popup notice from the server; the id is the server's. expire and uts (last shown) are in
 * seconds.
 */
@Entity
@Data
public class Notify {
    @Id
    Long id;
    String action;
    String content;
    String confirm;
    String dismiss;
    String icon;
    String image;
    String title;
    int expire;
    int frequency;
    int uts;
}
