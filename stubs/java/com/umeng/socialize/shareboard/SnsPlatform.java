// Stand-in for the Umeng share SDK's share-board entry: the board's callback takes one; the app reads nothing of it.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
