/*
 * Turns a throwable into text by taking the deepest cause in its chain, printing that cause's
 * stack trace into memory and cutting the text at the first non-ASCII character.
 */
package com.yy.g.patch.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class StackTraceUtils {
    /**
     * 获取异常堆栈字符串
     * @param throwable Throwable实例
     */
    public static String getStackTraceString(Throwable throwable){
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(bos);
        try {
            // Only the root cause's trace is kept; the traces of the wrapping throwables are
            // dropped. throwable must not be null.
            while(throwable.getCause() != null){
                throwable = throwable.getCause();
            }
            throwable.printStackTrace(out);
            return removeNonAscii(bos.toString());
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * cut the input off at its first non-ascii character
     *
     * @param input input string
     * @return stripped string
     */
    private static String removeNonAscii(String input) {
        if(input == null){
            return null;
        }
        //查找特殊字符
        char[] array = input.toCharArray();
        if(array == null){
            return null;
        }
        boolean found = false;
        int validIndex = 0;
        // For "at Foo(é.java)" the loop stops at index 7 and returns "at Foo("; a non-ASCII first
        // character yields an empty string.
        for(int i= 0;i<array.length ;i++){
            if(array[i] > 127){
                array[i] = 0;
                found = true;
                validIndex = i;
                break ;
            }
        }

        if(found){
            return new String(array,0,validIndex);
        }
        return input;
    }
}
