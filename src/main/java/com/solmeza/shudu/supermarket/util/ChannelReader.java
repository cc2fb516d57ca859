/*
 * Reads a channel string appended to the end of the app's own APK and caches it for the process.
 * getChannel() calls readChannelInfo(), which finds the APK path by reflection on an Android
 * Context and reads a trailer laid out, from the file's end backwards, as five magic bytes, a
 * two-byte little-endian length, and that many bytes of UTF-8 text. Exceptions while locating or
 * reading are caught and the default is used; the first non-null result, read or default, is
 * cached.
 */
package com.solmeza.shudu.supermarket.util;

import java.io.DataInput;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The utility class to read channel information.
 * <p>
 * <p>如果找不到channel，或者读取时发生异常，则会返回null或传入的默认渠道</p>
 */

public final class ChannelReader {

    /**
     * Set once by getChannel; after that every call returns it and ignores its default argument.
     */
    private static String cachedChannel;

    private static final String logTag = ChannelReader.class.getSimpleName();

    /**
     * 获取渠道信息
     */
    public static String getChannel(final Object context) {
        // With an empty default, a failed read caches an empty string for the rest of the process.
        return getChannel(context, "");
    }

    /**
     * 获取渠道信息
     */
    public static synchronized String getChannel(final Object context, final String defaultChannel) {
        // The class lock makes concurrent first calls read the APK once; a null default after a
        // failed read leaves the cache null, so the next call reads again.
        if (cachedChannel == null) {
            final ChannelInfo channelInfo = readChannelInfo(context, defaultChannel);
            cachedChannel = channelInfo.market;
        }
        return cachedChannel;
    }

    private static ChannelInfo readChannelInfo(final Object object, final String defaultChannel) {
        String channel = defaultChannel;
        Exception error = null;
        try {
            final String sourceDir = ApkChannelReader.getApkPath(object);
            final File sourceFile = new File(sourceDir);
            channel = ApkChannelReader.readChannel(sourceFile);
        } catch (Exception e) {
            error = e;
        }

        // When an exception was thrown, channel still holds defaultChannel, so the result falls
        // back to it and error keeps the cause.
        return new ChannelInfo(channel == null ? defaultChannel : channel, error);
    }

    public static class ApkChannelReader {

        /**
         * Marker that must be the last five bytes of the file for a channel trailer to be read.
         */
        static final byte[] magicBytes = {0x21, 0x5a, 0x58, 0x4b, 0x21};

        /**
         * 获取apk路径
         *
         * @return apk路径
         */
        private static String getApkPath(final Object object)
                throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {

            //getApplicationCtx method signature
            final Class<?> contextClass = Class.forName("android.content.Context");
            final Class<?> applicationInfoClass = Class.forName("android.content.pm.ApplicationInfo");

            // get Object applicationInfo
            final Method getApplicationInfoMethod =
                    contextClass.getMethod("getApplicationInfo");
            // If object is not a Context, invoke() throws IllegalArgumentException, which
            // readChannelInfo catches and turns into the default channel.
            final Object appInfo = getApplicationInfoMethod.invoke(object);

            // read publicSourceDir field
            String apkPath = (String) applicationInfoClass.getField("publicSourceDir").get(appInfo);

            // some case apkPath == null, read sourceDir field
            if (apkPath == null) {
                apkPath = (String) applicationInfoClass.getField("sourceDir").get(appInfo);
            }

            // obtain package code path
            Method getCodePathMethod;
            // Last fallback after publicSourceDir and sourceDir are both null; if this is null
            // too, new File(null) in readChannelInfo throws and the default is used.
            if (apkPath == null) {
                getCodePathMethod = contextClass.getMethod(
                        "getPackageCodePath"
                );
                apkPath = (String) getCodePathMethod.invoke(object);
            }

            return apkPath;
        }

        /**
         * 读取channel信息
         *
         * @return channel 字符串
         */
        public static String readChannel(final File file) throws IOException {
            return ApkChannelReader.readZipComment(file);
        }

        private static String readZipComment(final File file) throws IOException {
            RandomAccessFile randomAccessFile = null;

            try {
                randomAccessFile = new RandomAccessFile(file, "r");

                final long fileLength = randomAccessFile.length();

                final byte[] magicBuffer = new byte[magicBytes.length];

                // A file shorter than five bytes gives a negative offset, and seek() then throws
                // IOException.
                final long magicOffset = fileLength - magicBytes.length;
                randomAccessFile.seek(magicOffset);
                randomAccessFile.readFully(magicBuffer);

                if (ApkChannelReader.hasMagic(magicBuffer)) {
                    // Example: in a 1000-byte file the magic is at 995 to 999, the length at 993
                    // and 994, and a length of 10 puts the text at 983 to 992.
                    final long lengthOffset = magicOffset - 2;
                    randomAccessFile.seek(lengthOffset);
                    final short commentLength = readShort(randomAccessFile);
                    // The length is a signed short, so only 1 to 32767 are read; zero or a value
                    // with the high bit set leads to the IOException below.
                    if (commentLength > 0) {
                        randomAccessFile.seek(lengthOffset - commentLength);

                        final byte[] commentData = new byte[commentLength];
                        randomAccessFile.readFully(commentData);
                        return new String(commentData, "UTF-8");
                    } else {
                        throw new IOException("zip comment content not found");
                    }
                } else {
                    throw new IOException("zip comment magic bytes not found");
                }
            } finally {
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            }
        }

        private static short readShort(final DataInput dataInput) throws IOException {
            final byte[] data = new byte[2];
            dataInput.readFully(data);
            // Little-endian, so the bytes 0x0A 0x00 give 10.
            return ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
        }

        private static boolean hasMagic(final byte[] magicBuffer) {
            if (magicBuffer.length != magicBytes.length) {
                return false;
            } else {
                boolean result = true;
                for (int i = 0; i < magicBytes.length; i++) {
                    if (magicBuffer[i] != magicBytes[i]) {
                        result = false;
                        break;
                    }
                }
                return result;
            }
        }


    }

    /**
     * Pairs the channel chosen with the exception that forced the fallback; error is null when the
     * read succeeded.
     */
    public static class ChannelInfo {

        public final String market;
        public final Exception error;

        public ChannelInfo(final String market, final Exception error) {
            this.market = market;
            this.error = error;
        }

        @Override
        public String toString() {
            return "MarketInfo{market='" + market + '\'' + ", error=" + error + '}';
        }
    }
}
