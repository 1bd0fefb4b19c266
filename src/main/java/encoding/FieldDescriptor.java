/*
 * Value type whose equality and hash cover both the name and the class-keyed property map. Two
 * descriptors with the same name but different properties are therefore not equal.
 */
package encoding;

import java.util.Collections;
import java.util.Map;

/** Describes a field by its name along with any additional properties. */
public final class FieldDescriptor {
  public final String name;
  public final Map<Class<?>, Object> properties;

  public FieldDescriptor(String name, Map<Class<?>, Object> properties){
    this.name = name;
    this.properties = properties;
  }

  public static FieldDescriptor of(String name){
    // Uses an empty map, so this descriptor equals any other with the same name and no properties.
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FieldDescriptor)) return false;
    FieldDescriptor that = (FieldDescriptor) o;
    return name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    return name.hashCode() * 31 + properties.hashCode();
  }

  @Override
  public String toString() {
    // Prints only the property values, not their class keys.
    return "FieldDescriptor{" +
            "name=" + name +
            ", properties=" + properties.values() +
            '}';
  }
}
