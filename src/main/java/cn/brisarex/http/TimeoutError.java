/*
 * VolleyError subtype with no members, distinguished only by its type.
 */
package cn.brisarex.http;

public class TimeoutError extends VolleyError {
}
