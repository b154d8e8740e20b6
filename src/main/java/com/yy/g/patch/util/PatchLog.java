/*
 * Emits the SDK's log lines, filtered by a static level, to an external PatchLogger when one is
 * set and to android.util.Log otherwise. Each public method checks the level and finds the calling
 * file and line from the current stack. It then builds one message with a priority prefix, process
 * id, thread id and caller tag, and sends it under the fixed "[patchsdk]" tag. The formatted
 * variants run String.format first and catch its errors. All state is static and shared by every
 * caller.
 */
package com.yy.g.patch.util;

import android.util.Log;

import com.yy.patch.api.PatchLogger;

import java.util.IllegalFormatException;

public class PatchLog {

    /**
     * Minimum priority that passes: debug, info and error return early when level exceeds 2, 3 and
     * 5, so at 1 everything is emitted.
     */
    private static int level = 1;
    private static PatchLogger externalLogger;

    /**
     * Returns the original msg when logged, or an empty string when the level filters it out.
     */
    public static String debug(Object caller,String msg){
        if (level > 2) {
            return "";
        }
        if (isLoggable()) {
            int line = callerLine();
            String fileName = callerFile();
            String fullMsg = buildMessage(2,caller,fileName, line, msg);
            if(externalLogger != null){
                externalLogger.debug(tag(),fullMsg);
            }else{
                Log.d(tag(),fullMsg);
            }
        }
        return msg;
    }


    public static void infoFormatted(Object caller, String format, Object... args){

        // A format string that does not match args throws IllegalFormatException, which is caught
        // and printed instead of reaching the caller.
        if (level > 3) {
            return;
        }
        try {
            String msg = String.format(format,args);
            int line = callerLine();
            String fileName = callerFile();
            msg = buildMessage(3,caller,fileName, line, msg);
            if(externalLogger != null){
                externalLogger.info(tag(),msg);
            }else {
                Log.i(tag(), msg);
            }
        } catch (IllegalFormatException formatException){
            formatException.printStackTrace();
        }
    }

    public static void info(Object caller, String msg){
        if (level > 3) {
            return;
        }
        int line = callerLine();
        String fileName = callerFile();
        msg = buildMessage(3,caller,fileName, line, msg);
        if(externalLogger != null){
            externalLogger.info(tag(),msg);
        }else {
            Log.i(tag(), msg);
        }
    }

    public static void errorFormatted(Object caller,String format,Object... args){
        if (level > 5) {
            return;
        }
        try {
            String msg = String.format(format,args);
            int line = callerLine();
            String fileName = callerFile();
            msg = buildMessage(5,caller,fileName, line, msg);
            if(externalLogger != null){
                externalLogger.error(tag(),msg);
            }else{
                // A trailing Throwable argument is also handed to Log.e so its stack trace is
                // printed; String.format ignores surplus arguments, so it may follow the formatted
                // values.
                final boolean printThrowable;
                if(args.length > 0){
                    Object ex = args[args.length - 1];
                    printThrowable = ex instanceof Throwable;
                }else{
                    printThrowable = false;
                }
                if(printThrowable){
                    Log.e(tag(),msg,(Throwable) args[args.length-1]);
                }else{
                    Log.e(tag(),msg);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void error(Object caller, String msg){
        if (level > 5) {
            return;
        }
        int line = callerLine();
        String fileName = callerFile();
        msg = buildMessage(5,caller,fileName, line, msg);
        if(externalLogger != null){
            externalLogger.error(tag(),msg);
        }else{
            Log.e(tag(),msg);
        }
    }


    private static String tag() {
        return "[patchsdk]";
    }

    private static boolean isLoggable() {
        return true;
    }

    /**
     * Index 4 assumes callerFile and callerLine are called directly from a public log method;
     * calling them from another helper would report the wrong frame.
     */
    private static String callerFile(){
        return Thread.currentThread().getStackTrace()[4].getFileName();
    }



    private static int callerLine() {
        return Thread.currentThread().getStackTrace()[4].getLineNumber();
    }


    /**
     * String callers such as "patchsdk.PatchServer" are used as given, other objects give their
     * class's simple name; caller must not be null.
     */
    private static String tagOf(Object caller){
        if(caller instanceof String){
            return (String) caller;
        }else {
            return caller.getClass().getSimpleName();
        }
    }

    /**
     * Example for info: "I/: [patchsdk]done(P:1234)(T:1)(C:patchsdk.PatchServer)at
     * (PatchServer.java:64)"; unknown priorities get the "I/: " prefix.
     */
    private static String buildMessage(int priority,Object caller,String fileName, int line, String msg) {
        StringBuilder  builder = new StringBuilder();
        switch (priority){
            case 1:
                builder.append("V/: ");
                break;
            case 2:
                builder.append("D/: ");
                break;
            case 3:
                builder.append("I/: ");
                break;
            case 4:
                builder.append("W/: ");
                break;
            case 5:
                builder.append("E/: ");
                break;
            default:
                builder.append("I/: ");
                break;
        }
        builder.append(tag()).append(msg)
                .append("(P:")
                .append(android.os.Process.myPid()).append(")")
                .append("(T:").append(Thread.currentThread().getId())
                .append(")")
                .append("(C:").append(tagOf(caller)).append(")")
                .append("at (")
                .append(fileName)
                .append(":")
                .append(line)
                .append(")");
        return  builder.toString();
    }

}
