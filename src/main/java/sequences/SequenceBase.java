/*
 * Abstract class that adds no members to MapHelpers, only a type.
 */
package sequences;

import app.core3.MapHelpers;

public abstract class SequenceBase extends MapHelpers {
}
