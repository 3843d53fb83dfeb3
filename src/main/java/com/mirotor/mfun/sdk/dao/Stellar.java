package com.mirotor.mfun.sdk.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import lombok.Data;

/**
 * The bound wallet: its address and its secret seed, encrypted with the wallet password (Des3).
 */
@Entity
@Data
public class Stellar {
    @Id
    Long id;
    String address;
    String privateKey;
}
