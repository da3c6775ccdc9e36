/*
 * Empty class with no fields, methods or constructors of its own.
 */
package au.em.mygarage.model;

public class Sender {
}
