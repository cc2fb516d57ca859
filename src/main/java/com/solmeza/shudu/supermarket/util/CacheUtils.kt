/*
 * Measures and clears the app's cache directory. getTotalCacheSize sums file lengths recursively
 * through getFolderSize and turns the byte count into readable text with formatSize. clearAllCache
 * walks the same directory depth first, deleting children before their parent.
 */
package com.solmeza.shudu.supermarket.util

import android.content.Context
import java.io.File
import java.math.BigDecimal

class CacheUtils {
    companion object {
        /**
         * 递归删除文件
         */
        @Suppress("NAME_SHADOWING")
        private fun deleteRecursive(fileOrDirectory: File?): Boolean {
            // A directory can only be deleted once it is empty, so children go first; the walk
            // stops at the first child that fails and returns false, leaving the remaining entries
            // in place.
            if (fileOrDirectory != null && fileOrDirectory.isDirectory) {
                val children = fileOrDirectory.list()
                for (i in 0 until children.size) {
                    val success = deleteRecursive(File(fileOrDirectory, children[i]))
                    if (!success) {
                        return false
                    }
                }
            }
            // Deletes the file or the now empty directory; for clearAllCache this removes the
            // cache directory itself as well as its contents.
            return fileOrDirectory!!.delete()
        }


        /**
         * 取得文件夹大小
         */
        fun getFolderSize(file: File): Long {
            var size: Long = 0
            // Any exception, such as listFiles returning null for an unreadable path, is logged,
            // and the bytes counted so far are returned.
            try {
                val fileList = file.listFiles()
                for (i in 0 until fileList.size) {
                    if (fileList[i].isDirectory) {
                        size = size + getFolderSize(fileList[i])
                    } else {
                        size = size + fileList[i].length()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return size
        }

        /**
         * 格式化单位
         */
        fun formatSize(size: Double): String {
            // Each step divides by 1024 and returns at the first unit whose value is below 1024.
            // For example, 1536000 bytes gives 1500 KB and then 1.4648 MB, so the result is
            // "1.46MB"; anything under 1024 bytes returns the no-cache text instead.
            var kiloByte = size / 1024
            if (kiloByte < 1) {
                return "暂无缓存"
            }
            var megaByte = kiloByte / 1024
            if (megaByte < 1) {
                // Building from Double.toString makes BigDecimal round the printed decimal, not
                // the exact binary expansion of the double, with two places HALF_UP.
                val result1 = BigDecimal(java.lang.Double.toString(kiloByte))
                return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
            }
            val gigaByte = megaByte / 1024
            if (gigaByte < 1) {
                val result2 = BigDecimal(java.lang.Double.toString(megaByte))
                return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
            }
            val teraBytes = gigaByte / 1024
            if (teraBytes < 1) {
                val result3 = BigDecimal(java.lang.Double.toString(gigaByte))
                return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
            }
            val result4 = BigDecimal(teraBytes)
            return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
        }

        /**
         * 获取cache大小
         */
        fun getTotalCacheSize(context: Context): String {
            val cacheSize = getFolderSize(context.cacheDir)
            return formatSize(cacheSize.toDouble())
        }

        /**
         * 清除缓存
         */
        fun clearAllCache(context: Context) {
            deleteRecursive(context.cacheDir)
        }
    }

}
