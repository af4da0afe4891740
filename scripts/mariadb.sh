#!/usr/bin/env bash
# 测试用数据库：未安装时安装 MariaDB，启动它，重建库 ctitc 与用户 ctitc，导入表结构
set -e
cd "$(dirname "$0")/.."
if [ ! -x /usr/sbin/mariadbd ]; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mariadb-admin ping --silent 2>/dev/null; then
	mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
	(mysqld_safe >/dev/null 2>&1 &)
	for i in $(seq 60); do mariadb-admin ping --silent 2>/dev/null && break; sleep 1; done
fi
mariadb <<'SQL'
DROP DATABASE IF EXISTS ctitc;
CREATE DATABASE ctitc CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'ctitc'@'localhost' IDENTIFIED BY 'ctitc';
CREATE USER IF NOT EXISTS 'ctitc'@'127.0.0.1' IDENTIFIED BY 'ctitc';
GRANT ALL ON ctitc.* TO 'ctitc'@'localhost';
GRANT ALL ON ctitc.* TO 'ctitc'@'127.0.0.1';
SQL
mariadb ctitc < src/main/resources/sql/schema.sql
