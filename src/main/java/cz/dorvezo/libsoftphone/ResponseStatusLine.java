package cz.dorvezo.libsoftphone;

/**
 * An empty class; it holds no status line data or behaviour.
 */
public class ResponseStatusLine {
}
