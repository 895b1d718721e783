// Stand-in for RongCloud IMLib (not available here): base type of message contents.
package io.rong.imlib.model;

public abstract class MessageContent {
}
