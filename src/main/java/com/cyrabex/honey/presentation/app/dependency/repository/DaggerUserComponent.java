/*
 * Implements the method-less UserComponent through a builder that takes five modules and no
 * presentation module. build replaces each null module with a new default instance and then
 * constructs the component. The constructor only asserts the builder is present and stores
 * nothing, so the component holds no state.
 */
package com.cyrabex.honey.presentation.app.dependency.repository;

import com.cyrabex.honey.presentation.app.dependency.domain.module.InteractorModule;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ApiServiceModule;
import com.cyrabex.honey.presentation.app.dependency.repository.module.MapperModule;
import com.cyrabex.honey.presentation.app.dependency.repository.module.RepositoryModule;
import com.cyrabex.honey.presentation.app.dependency.repository.module.ServerConfigModule;

@SuppressWarnings("unchecked")
public final class DaggerUserComponent implements UserComponent {
  /**
   * Keeps no reference to the builder; the assert is checked only with assertions enabled.
   */
  private DaggerUserComponent(Builder builder) {  
    assert builder != null;
  }
  
  public static Builder builder() {  
    return new Builder();
  }
  
  /**
   * Same as builder().build() with every module default-constructed.
   */
  public static UserComponent create() {  
    return builder().build();
  }

  /**
   * Each setter throws a NullPointerException naming the module if given null, and a repeated
   * setter call keeps the last value.
   */
  public static final class Builder {
    private InteractorModule interactorModule;
    private RepositoryModule repositoryModule;
    private ApiServiceModule apiServiceModule;
    private MapperModule mapperModule;
    private ServerConfigModule serverConfigModule;
  
    private Builder() {  
    }
  
    /**
     * Defaults are written into the builder's own fields, so a second build reuses the module
     * objects from the first.
     */
    public UserComponent build() {  
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      if (mapperModule == null) {
        this.mapperModule = new MapperModule();
      }
      if (serverConfigModule == null) {
        this.serverConfigModule = new ServerConfigModule();
      }
      return new DaggerUserComponent(this);
    }
  
    public Builder interactorModule(InteractorModule interactorModule) {  
      if (interactorModule == null) {
        throw new NullPointerException("interactorModule");
      }
      this.interactorModule = interactorModule;
      return this;
    }
  
    public Builder repositoryModule(RepositoryModule repositoryModule) {  
      if (repositoryModule == null) {
        throw new NullPointerException("repositoryModule");
      }
      this.repositoryModule = repositoryModule;
      return this;
    }
  
    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {  
      if (apiServiceModule == null) {
        throw new NullPointerException("apiServiceModule");
      }
      this.apiServiceModule = apiServiceModule;
      return this;
    }
  
    public Builder mapperModule(MapperModule mapperModule) {  
      if (mapperModule == null) {
        throw new NullPointerException("mapperModule");
      }
      this.mapperModule = mapperModule;
      return this;
    }
  
    public Builder serverConfigModule(ServerConfigModule serverConfigModule) {  
      if (serverConfigModule == null) {
        throw new NullPointerException("serverConfigModule");
      }
      this.serverConfigModule = serverConfigModule;
      return this;
    }
  }
}
