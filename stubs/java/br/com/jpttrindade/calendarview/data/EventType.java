// Stand-in for the br.com.jpttrindade calendar view's event types, as this app calls them.
package br.com.jpttrindade.calendarview.data;

/**
 * What happened on a day: a scan, or a tag on a scan.
 */
public enum EventType {
    SCAN,
    TAG
}
