package ir.galmedex.kelidebehesht;

/** The push service module. Activities declare a field of this type; nothing calls into it. */
public class pushejsonservice {
}
