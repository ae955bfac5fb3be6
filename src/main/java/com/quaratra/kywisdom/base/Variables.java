/*
 * Shared integer codes that screens compare when exchanging request and result values.
 */
package com.quaratra.kywisdom.base;

public class Variables {
    public static final int REQUEST_CODE = 0x2888;
   public static final int RESULT_CODE = 0x3000;

   public static final int ADD_LIST_REQUEST_CODE = 0x4000;
   public static final int ADD_LIST_RESULT_CODE = 0x5000;

   public static final int CHOOSE_NEW_ADDRESS = 0x1989;
   /**
    * NEW_ADDRESS and REFRESH_ORDER_LIST reuse other constants' values, so comparisons cannot
    * distinguish them from CHOOSE_NEW_ADDRESS and REQUEST_CODE.
    */
   public static final int NEW_ADDRESS = CHOOSE_NEW_ADDRESS;

   public static final int REFRESH_ORDER_LIST = REQUEST_CODE;
   public static final int CASH_VOUCHER = 0x1889;
   public static final int CHOOSE_CASH_VOUCHER = 0x1899;
}
