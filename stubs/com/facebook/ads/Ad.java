package com.facebook.ads;

// Stand-in for Facebook Audience Network 6.x: the Ad interface.

public interface Ad {
}
