package com.mirotor.mfun.sdk.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import lombok.Data;

/**
 * An install ad the user clicked, kept until its reward is claimed or expireTime (millis) passes.
 */
@Entity
@Data
public class GoogleAds {
    @Id
    Long id;
    int advId;
    String packageName;
    int status;
    int lastDay;
    long expireTime;
}
