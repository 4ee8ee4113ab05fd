// Stand-in for Tencent IM v4: kinds of message elements used here.
package com.tencent.imsdk;

/**
 * Only the element kinds used here are defined; the SDK's enum also has image, file, custom and
 * other kinds.
 */
public enum TIMElemType {
    Invalid,
    Text,
    Sound,
    GroupTips
}
