/*
 * Stand-in for EasyFloat (com.lzf.easyfloat; not the library, which the registry does not
 * serve): the answer to an overlay-permission request.
 */
package com.lzf.easyfloat.interfaces;

public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
