/*
 * Rebuilds a UserMessageModel from a string by URL-decoding it, turning each character into one
 * byte through ISO-8859-1, and reading those bytes with Java object deserialization.
 */
package com.fenvolia.fenvolia.util;

import com.fenvolia.fenvolia.model.UserMessageModel;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.URLDecoder;

/**
 * 读出 MyFragment 存在 "userMessageModel" 下的用户信息
 */
public class SerializeUtils {

    public static UserMessageModel deSerialization(String str) throws IOException, ClassNotFoundException {
        String redStr = URLDecoder.decode(str, "UTF-8");
        // ISO-8859-1 maps characters 0 to 255 to the same byte values, so the bytes come back
        // exactly when the string was built from them the same way.
        ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(redStr.getBytes("ISO-8859-1")));
        UserMessageModel userMessageModel = (UserMessageModel) objectInputStream.readObject();
        objectInputStream.close();
        return userMessageModel;
    }
}
