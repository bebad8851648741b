/*
 * Declares a Feign client for assessment template records on score-service. Each method becomes an
 * HTTP request under /assessmentTemp, and its reply is decoded into an AjaxResult. It offers the
 * same single-record operations as the assessment client, but has no lookup by code and no batch
 * calls.
 */
package com.valvora.score;

import com.valvora.score.beans.AssessmentTempDTO;
import com.yzf.accounting.common.base.AjaxResult;
import com.yzf.accounting.common.base.PageResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The distinct contextId lets this client share the score-service name with the other clients
 * without their Feign configuration clashing.
 */
@FeignClient(value = "score-service", contextId = "assessmentTemp", path = "/assessmentTemp")
public interface AssessmentTempClientService {
        /**
         * The id is placed into the URL path, so a null id cannot form a valid request path.
         */
        @RequestMapping("/get/{assessmentTempId}")
        AjaxResult<AssessmentTempDTO> selectById(@PathVariable("assessmentTempId") Long assessmentTempId);

        @RequestMapping("/list")
        AjaxResult<PageResult<AssessmentTempDTO>> queryList(@RequestBody AssessmentTempDTO assessmentTemp);

        @PostMapping("/save")
        AjaxResult<String> save(@RequestBody AssessmentTempDTO assessmentTemp);

        @PostMapping("/update")
        AjaxResult<String> update(@RequestBody AssessmentTempDTO assessmentTemp);

        /**
         * The delete targets the id in the path but is sent as a POST.
         */
        @PostMapping("/del/{assessmentTempId}")
        AjaxResult<String> del(@PathVariable("assessmentTempId") Long assessmentTempId);

        /**
         * The ids travel as a query parameter, not as a request body.
         */
        @PostMapping("/del.ids")
        AjaxResult<String> delByIds(@RequestParam("ids") Long[] ids);

}
