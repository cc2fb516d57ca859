/*
 * Supplies BlockCanary's settings for main-thread block detection. A stall longer than 1000 ms
 * counts as a block, logs go under /blockcanary/ with a notification shown, and no package
 * filtering is applied to reported stacks.
 */
package com.solmeza.shudu.supermarket.widgit

import com.github.moduth.blockcanary.BlockCanaryContext
import java.util.LinkedList

class BlockCanaryConfig : BlockCanaryContext() {
    override fun provideQualifier(): String {
        return "unknown"
    }

    override fun provideUid(): String {
        return "uid"
    }

    override fun provideNetworkType(): String {
        return "unknown"
    }

    /**
     * In milliseconds; main-thread stalls longer than this are reported.
     */
    override fun provideBlockThreshold(): Int {
        return 1000
    }

    override fun provideDumpInterval(): Int {
        // Always equals provideBlockThreshold(), so changing that changes both values.
        return provideBlockThreshold()
    }

    override fun providePath(): String {
        return "/blockcanary/"
    }

    override fun displayNotification(): Boolean {
        return true
    }

    override fun concernPackages(): MutableList<String>? {
        return null
    }

    override fun filterNonConcernStack(): Boolean {
        return false
    }

    /**
     * Blocks whose stack matches an entry here are ignored, and deleteFilesInWhiteList removes
     * their log files.
     */
    override fun provideWhiteList(): MutableList<String> {
        var packages = LinkedList<String>()
        packages.add("org.chromium")

        return packages
    }

    override fun deleteFilesInWhiteList(): Boolean {
        return true
    }
}
