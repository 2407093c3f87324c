/*
 * Value object for one configurable screen: its display name, the mode reported by feature flags,
 * the local override, the settings key both are read and stored under, and two option modes.
 * Equality, hashing and text output cover all seven fields, so two items are equal only when every
 * field matches, including the mutable ones.
 */
package app.flow;

import app.navigation.ViewMode;

import java.util.Objects;

public final class ConfigItem {
    public final FlowScreen type;
    public final String name;
    public final ViewMode remoteConfigType;
    /**
     * Not final: ApplyConfigOverridesAction persists whatever value this holds when it runs, under
     * configTypeKey.
     */
    public ViewMode localConfigType;
    public String configTypeKey;
    public ViewMode option1;
    public ViewMode option2;

    public ConfigItem(FlowScreen type, String name, ViewMode remoteConfigType, ViewMode localConfigType,
            String configTypeKey, ViewMode option1, ViewMode option2) {
        this.type = type;
        this.name = name;
        this.remoteConfigType = remoteConfigType;
        this.localConfigType = localConfigType;
        this.configTypeKey = configTypeKey;
        this.option1 = option1;
        this.option2 = option2;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true straight away; otherwise every field is compared with
        // Objects.equals, so a null field matches only another null.
        if (this != other) {
            if (other instanceof ConfigItem) {
                ConfigItem item = (ConfigItem) other;
                if (Objects.equals(type, item.type) && Objects.equals(name, item.name)
                        && Objects.equals(remoteConfigType, item.remoteConfigType)
                        && Objects.equals(localConfigType, item.localConfigType)
                        && Objects.equals(configTypeKey, item.configTypeKey)
                        && Objects.equals(option1, item.option1) && Objects.equals(option2, item.option2)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash, or 0 for null, is added and the running sum multiplied by 31, with
        // option2 added last without a multiply; changing a mutable field changes this value.
        int result = (type != null ? type.hashCode() : 0) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = (result + (remoteConfigType != null ? remoteConfigType.hashCode() : 0)) * 31;
        result = (result + (localConfigType != null ? localConfigType.hashCode() : 0)) * 31;
        result = (result + (configTypeKey != null ? configTypeKey.hashCode() : 0)) * 31;
        result = (result + (option1 != null ? option1.hashCode() : 0)) * 31;
        return result + (option2 != null ? option2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ConfigItem(type=").append(type).append(", name=").append(name)
                .append(", remoteConfigType=").append(remoteConfigType).append(", localConfigType=")
                .append(localConfigType).append(", configTypeKey=").append(configTypeKey)
                .append(", option1=").append(option1).append(", option2=").append(option2).append(")").toString();
    }
}
