/*
 * Gson type token that captures List<MallDetail>, so a JSON array can be read into that generic
 * list type.
 */
package com.mirevel.baiguotong.modules.customerservice.adapter

import com.google.gson.reflect.TypeToken
import com.mirevel.baiguotong.modules.mall.MallDetail

 class CustomerMsgAdapterOnBindViewHolderMallListTypeClosure  internal constructor () : TypeToken<List<MallDetail>>(){}
