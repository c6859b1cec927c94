// Stand-in for the Facebook Audience Network SDK: the error that every load reports here.
package com.facebook.ads;

public class AdError {
}
