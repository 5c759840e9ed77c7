/*
 * Empty class with no fields or methods, so only its type carries meaning.
 */
package com.pridatec.tiyu.event;

public class RefreshGoldEvent {
}
