package com.seldelor.proxy.common;

import com.seldelor.platform.model.ModelObject;
import com.seldelor.platform.model.topology.core.Dependency;

import java.io.Serializable;

/**
 * A dependency as the views show it: its provider (the target) and dependent (the source). Two
 * beans are equal when they are about the same dependency between the same provider and
 * dependent.
 */
public class DependencyBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String applicationName;

    private String providerName;

    private ModelObject provider;

    private String dependentName;

    private ModelObject dependent;

    private Dependency dependency;

    private String createdBy;

    private boolean isDependent;

    /**
     * @return the name of the application the dependency belongs to, or null
     */
    public String getApplicationName() {
        return applicationName;
    }

    /**
     * @param applicationName the name of the application the dependency belongs to
     */
    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    /**
     * @return the display name of the provider
     */
    public String getProviderName() {
        return providerName;
    }

    /**
     * @param providerName the display name of the provider
     */
    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    /**
     * @return the provider, the target of the dependency
     */
    public ModelObject getProvider() {
        return provider;
    }

    /**
     * @param provider the provider, the target of the dependency
     */
    public void setProvider(ModelObject provider) {
        this.provider = provider;
    }

    /**
     * @return the display name of the dependent
     */
    public String getDependentName() {
        return dependentName;
    }

    /**
     * @param dependentName the display name of the dependent
     */
    public void setDependentName(String dependentName) {
        this.dependentName = dependentName;
    }

    /**
     * @return the dependent, the source of the dependency
     */
    public ModelObject getDependent() {
        return dependent;
    }

    /**
     * @param dependent the dependent, the source of the dependency
     */
    public void setDependent(ModelObject dependent) {
        this.dependent = dependent;
    }

    /**
     * @return whether the provider lies outside the components asked about
     */
    public boolean isDependent() {
        return isDependent;
    }

    /**
     * @param isDependent whether the provider lies outside the components asked about
     */
    public void setDependent(boolean isDependent) {
        this.isDependent = isDependent;
    }

    /**
     * @return the dependency
     */
    public Dependency getDependency() {
        return dependency;
    }

    /**
     * @param dependency the dependency
     */
    public void setDependency(Dependency dependency) {
        this.dependency = dependency;
    }

    /**
     * @return who created the dependency
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * @param createdBy who created the dependency
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public boolean equals(Object o) {
        if (!(o instanceof DependencyBean)) {
            return false;
        }
        DependencyBean other = (DependencyBean) o;
        return same(dependency, other.dependency) && same(provider, other.provider)
                && same(dependent, other.dependent);
    }

    public int hashCode() {
        return (dependency == null) ? 0 : dependency.getGuid().hashCode();
    }

    private static boolean same(ModelObject a, ModelObject b) {
        return (a == null) ? b == null : (b != null && a.getGuid().equals(b.getGuid()));
    }
}
