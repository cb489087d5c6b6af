// Stand-in for the pushextra library's service: the app only declares fields of this type and calls none of its
// members.
package ir.teameight.pushextra;

public class pushextraservice {
}
