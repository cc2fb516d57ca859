package com.solmeza.shudu.supermarket.widgit

import com.github.moduth.blockcanary.c
import java.util.LinkedList

class BlockCanaryConfig : c() {
    override fun c(): String {
        return "unknown"
    }

    override fun d(): String {
        return "uid"
    }

    override fun e(): String {
        return "unknown"
    }

    override fun f(): Int {
        return 1000
    }

    override fun g(): Int {
        // Always equals f(), so changing f() changes both values.
        return f()
    }

    override fun h(): String {
        return "/blockcanary/"
    }

    override fun i(): Boolean {
        return true
    }

    override fun j(): MutableList<String>? {
        return null
    }

    override fun k(): Boolean {
        return false
    }

    /**
     * A new list is built on every call and holds one package prefix.
     */
    override fun l(): MutableList<String> {
        var packages = LinkedList<String>()
        packages.add("org.chromium")

        return packages
    }

    override fun m(): Boolean {
        return true
    }
}
