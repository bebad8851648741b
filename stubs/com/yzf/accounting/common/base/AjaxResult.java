// Stand-in for the response wrapper of an accounting common library that no registry serves.
package com.yzf.accounting.common.base;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AjaxResult<T> {
    private T data;
}
