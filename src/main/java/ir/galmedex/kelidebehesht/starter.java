package ir.galmedex.kelidebehesht;

/** The starter module. Activities declare a field of this type; nothing calls into it. */
public class starter {
}
