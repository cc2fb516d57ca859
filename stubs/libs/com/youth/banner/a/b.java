// Stand-in for the youth Banner's page click listener (named a.b by the callers).
package com.youth.banner.a;

public interface b {
    void a(int position);
}
