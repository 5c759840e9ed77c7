/*
 * Callback taking a response entry, a success flag and a numeric code.
 */
package com.pridatec.tiyu.http;

public interface HttpRxListener<T> {

     void httpResponse(T entry , boolean success,int code);

}
