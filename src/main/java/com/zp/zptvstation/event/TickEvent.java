package com.zp.zptvstation.event;

// 3秒钟产生一次，可以作一些检测
public class TickEvent
{
}
