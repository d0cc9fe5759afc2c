/*
 * Builds outgoing byte frames for the socket. stringToByte, the method NettyService uses, writes
 * two 0x55 bytes, a length from SocketUtil.intToByteLight and then the UTF-8 body.
 * getRequestHeader and getRequestBody build and join a separate header format that starts with
 * fixed flag bytes.
 */
package com.mirevel.baiguotong.socket;

import com.mirevel.baiguotong.utils.SocketUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class RequestUtil {

    /**
     * @param data
     * @param psession
     * @param num
     * @return
     */
    public static byte[] getRequestHeader(byte[] data,int psession,int num){
        // Returns only the header: six fixed bytes with psession at index 3, then num as a short
        // and data.length as an int, both from ByteUtil. The data itself is not copied and has to
        // be appended with getRequestBody. num is cast to short, so values outside that range
        // wrap.
        byte[] headFlag = new byte[]{-2,-19,-2,(byte)psession,1,2};
        byte[] nums = ByteUtil.shortToByteArray((short)num);
        byte[] length = ByteUtil.intToByteArray(data.length);
        byte[] resultByte = new byte[6 + nums.length + length.length];
        System.arraycopy(headFlag,0,resultByte,0,6);
        System.arraycopy(nums,0,resultByte,6,nums.length);
        System.arraycopy(length,0,resultByte,6+nums.length ,length.length);
        return resultByte;
    }

    /**
     * @param header
     * @param data
     * @return
     */
    public static byte[] getRequestBody(byte[] header,byte[] data){
        // Joins header and then data into a new array; neither input is modified.
        byte[] resultByte = new byte[header.length + data.length];
        System.arraycopy(header,0,resultByte,0,header.length);
        System.arraycopy(data,0,resultByte,header.length,data.length);
        return resultByte;
    }


    /**
     * The length counts UTF-8 bytes, not characters; for example, a two-character Chinese string
     * encodes to 6 bytes. If encoding fails, the body is empty and the frame carries length 0.
     */
    public static byte[] stringToByte(String str) {
        byte[] byte1 = new byte[0];
        try {
            byte1 = str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        int messageLength = byte1.length;
        byte[] messageLengthBytes = new byte[]{0x55,0x55};
        byte[] messageBytes = SocketUtil.intToByteLight(messageLength);
        System.out.println("报文长度：" + messageLength);

        List<byte[]> headerData = new ArrayList<>();
        headerData.add(messageLengthBytes);
        headerData.add(messageBytes);

        // 拼接报文
        List<byte[]> packetData = new ArrayList<>();
        packetData.add(messageLengthBytes);
        packetData.add(messageBytes);
        packetData.add(byte1);
        SocketUtil.intToByteLight(messageLength);

        // sysCopy joins the parts in list order: the 0x55 pair, the length bytes, then the body.
        byte[] packetBytes = SocketUtil.sysCopy(packetData);
        return packetBytes;
    }
}
